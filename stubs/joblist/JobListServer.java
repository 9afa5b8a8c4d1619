// Stand-in for the JobList web API, which can't be reached here. Run it with the JDK alone:
//   java stubs/joblist/JobListServer.java PORT [DATA_FILE]
// It answers POST /LiveData.asmx/JobList (form fields pageno, from 1, and category) with the rows of
// that category from the data file (default stubs/joblist/joblist.tsv: category, title, url a line,
// tab-separated), PAGE_SIZE rows a page.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobListServer
{
	private static final int PAGE_SIZE = 10;

	public static void main(String[] args) throws IOException
	{
		int port = Integer.parseInt(args[0]);
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/joblist/joblist.tsv")))
		{
			if (!line.isBlank())
			{
				rows.add(line.split("\t"));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/LiveData.asmx/JobList", exchange -> answer(exchange, rows));
		server.start();
		System.out.println("JobList stand-in on http://127.0.0.1:" + port + " with " + rows.size() + " rows");
	}

	private static void answer(HttpExchange exchange, List<String[]> rows) throws IOException
	{
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			String[] field = pair.split("=", 2);
			if (field.length == 2)
			{
				form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
			}
		}
		String category = form.get("category");
		int page = Integer.parseInt(form.get("pageno"));
		List<String> items = new ArrayList<>();
		int index = 0;
		for (String[] row : rows)
		{
			if (row[0].equals(category) && index++ / PAGE_SIZE == page - 1)
			{
				items.add("{\"SrNo\":\"" + index + "\",\"Title\":" + json(row[1]) + ",\"Url\":" + json(row[2]) + "}");
			}
		}
		String body = items.isEmpty()
				? "{\"Status\":\"0\",\"Message\":" + json("No links found for " + category + " on page " + page) + ",\"JobA\":[]}"
				: "{\"Status\":\"1\",\"Message\":\"Success\",\"JobA\":[" + String.join(",", items) + "]}";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static String json(String text)
	{
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
