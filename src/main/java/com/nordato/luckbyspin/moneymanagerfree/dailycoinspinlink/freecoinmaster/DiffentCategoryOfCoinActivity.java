/*
 * Shows the items of the category named by the "category" intent extra in a list that fetches
 * further pages as the user scrolls to the bottom. onCreate adds a Facebook banner, sets up the
 * list and its scroll listener, sets the title and header, and requests the first page. Later
 * pages come from loadNextPage and are appended to the same list the adapter reads. The loading
 * and reachedEnd flags keep at most one page request in flight and stop paging after a non-success
 * status. The options menu opens a store search, the privacy page or a share sheet.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;

public class DiffentCategoryOfCoinActivity extends AppCompatActivity
{
	/**
	 * Set when a later page returns a status other than "1" and never cleared, so paging stops for
	 * the rest of this screen's life.
	 */
	private boolean reachedEnd = false;
	/**
	 * True from the moment the scroll listener asks for a page until that request's response or
	 * failure arrives.
	 */
	private boolean loading = false;
	private Context context = this;
	/**
	 * Page 1 is loaded first. loadNextPage increments before requesting, so the first scroll asks
	 * for page 2, and steps back when that request fails.
	 */
	private int pageNumber = 1;
	private ArrayList<CategoryDetailsItem> coinList = new ArrayList<>();
	private Retrofit retrofit;
	private CategoryAdapter adapter;
	/**
	 * Recomputed on each downward scroll and read only inside the scroll listener.
	 */
	private int visibleItemCount, totalItemCount, firstVisiblePosition;
	private TextView headerText;
	private AdView adView;
	private ProgressBar progressBar;

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coin_of_category_diffent);
		RelativeLayout adContainer = findViewById(R.id.adViewContainer);
		// The banner uses the shared Facebook banner placement at a height of 50 dp.
		adView = new AdView(this, AdsHelper.FB_BANNER_PUB_ID, AdSize.BANNER_HEIGHT_50);
		adContainer.addView(adView);
		adView.loadAd();
		initViews();
		// Without the extra, no title, header text or request is set up, and the list stays empty.
		if(getIntent().getStringExtra("category") != null && getIntent().hasExtra("category"))
		{
			getSupportActionBar().setTitle(getIntent().getStringExtra("category"));
			// Every comparison ignores case; a category that matches none of them keeps the
			// layout's header text.
			if(getIntent().getStringExtra("category").equalsIgnoreCase("Get Free Spin"))
			{
				headerText.setText("click on below link to get spin");
			}
			if(getIntent().getStringExtra("category").equalsIgnoreCase("Get Free Coins"))
			{
				headerText.setText("click on below link to get coin");
			}
			if(getIntent().getStringExtra("category").equalsIgnoreCase("Get Free Spin India"))
			{
				headerText.setText("click on below link to get spin");
			}
			if(getIntent().getStringExtra("category").equalsIgnoreCase("Get Free Coins India"))
			{
				headerText.setText("click on below link to get coin");
			}

			if(getIntent().getStringExtra("category").equalsIgnoreCase("Share and Get Coin"))
			{
				headerText.setText("click on below link to get coin");
			}
			loadCategory(getIntent().getStringExtra("category"));
		}
	}

	/**
	 * Requests the current pageNumber, which is 1 when called from onCreate. Both of its dialogs
	 * have one button, and that button only closes the dialog.
	 */
	private void loadCategory(String category)
	{
		progressBar.setVisibility(View.VISIBLE);
		// Cleared before the request, but the adapter is only notified after a successful
		// response.
		coinList.clear();
		retrofit = ApiClient.getInstance();
		retrofit.create(CategoryApi.class).getCategoryDetail(pageNumber, category).enqueue(new Callback<CategoryDetails>()
		{
			@Override
			public void onResponse(Call<CategoryDetails> call, Response<CategoryDetails> response)
			{
				progressBar.setVisibility(View.GONE);
				// Retrofit counts only 2xx codes as successful; any other code just hides the
				// spinner, with no dialog.
				if(response.isSuccessful())
				{
					// The status is compared as a string: "1" means the page has data.
					if(response.body().getStatus().equals("1"))
					{
						coinList.addAll(response.body().getJobA());
						adapter.notifyDataSetChanged();
					}
					else 
					{
						// Any other status shows the server's message in a non-cancellable dialog;
						// show is wrapped so an exception from it is printed rather than thrown.
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage(response.body().getMessage());
						builder.setCancelable(false).setPositiveButton("Try Again", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						});
						try
						{
							builder.create().show();
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onFailure(Call<CategoryDetails> call, Throwable t)
			{
				progressBar.setVisibility(View.GONE);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				// The dialog text is the throwable's toString, so it includes the exception class
				// name.
				builder.setMessage(t.toString());
				builder.setCancelable(false).setPositiveButton("Try Again", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				try
				{
					builder.create().show();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.dashborad_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_app_share:
				try
				{
					// If no app handles the market scheme, the same search opens as a web URL; any
					// other exception from this first attempt shows a toast.
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio"));
					startActivity(myIntent);
				}
				catch (ActivityNotFoundException e)
				{
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio"));
					startActivity(myIntent);
				}
				catch (Exception e)
				{
					Toast.makeText(getApplicationContext(), R.string.home_toastnoplaystore, Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.menu_privacy:
				try {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsHelper.PRIVACY_POLICY_LINK));
					startActivity(myIntent);
				} catch (Exception e)
				{
					Toast.makeText(getApplicationContext(), R.string.home_toastnoplaystore, Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.menu_share:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_SUBJECT, "your body here");
				share.putExtra(Intent.EXTRA_TEXT, "your body here");
				startActivity(Intent.createChooser(share, "share using "));
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		// Every handled item, share included, ends by closing this screen through onBackPressed;
		// unhandled items go to the superclass and the screen stays open.
		onBackPressed();
		return true;
	}
	
	private void initViews()
	{
		headerText = findViewById(R.id.txt_header);
		progressBar = findViewById(R.id.progressBar);
		RecyclerView recyclerView = findViewById(R.id.rvCategoryDetails);
		recyclerView.setHasFixedSize(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter = new CategoryAdapter(context, coinList);
		recyclerView.setAdapter(adapter);
		final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recycler, int dx, int dy)
			{
				// Upward and purely horizontal scrolls (dy <= 0) are ignored.
				if (dy > 0) //check for scroll down
				{
					visibleItemCount = layoutManager.getChildCount();
					totalItemCount = layoutManager.getItemCount();
					firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
					// Fires once the last item is on screen; for example, first visible position 7
					// plus 5 visible children reaches a total of 12.
					if (!loading && !reachedEnd && (firstVisiblePosition + visibleItemCount >= totalItemCount))
					{
						// Excludes an empty list (total 0) and an unknown position (-1), so no
						// later page is requested before the first page has arrived.
						if(firstVisiblePosition >= 0 && totalItemCount >= 1)
						{
							// Set before the request so later scroll events skip until a callback
							// clears the flag.
							loading = true;
							loadNextPage();
						}
					}
				}
			}
		});
	}

	/**
	 * Increments first, so starting from 1 the first call requests page 2; the category is read
	 * again from the intent extra.
	 */
	private void loadNextPage()
	{
		pageNumber ++;
		progressBar.setVisibility(View.VISIBLE);
		retrofit = ApiClient.getInstance();
		retrofit.create(CategoryApi.class).getCategoryDetail(pageNumber, getIntent().getStringExtra("category")).enqueue(new Callback<CategoryDetails>()
		{
			@Override
			public void onResponse(Call<CategoryDetails> call, Response<CategoryDetails> response)
			{
				progressBar.setVisibility(View.GONE);
				// Cleared on every response, successful or not, so the next scroll to the bottom
				// can ask again.
				loading = false;
				if(response.isSuccessful())
				{
					if(response.body().getStatus().equals("1"))
					{
						// Appends after the earlier pages, so items already shown keep their
						// positions.
						coinList.addAll(response.body().getJobA());
						adapter.notifyDataSetChanged();
					}
					else
					{
						// Paging stops silently here: unlike the first load, no message dialog is
						// shown.
						reachedEnd = true;
					}
				}
				else
				{
					// The next scroll asks for this page again.
					pageNumber --;
				}
			}

			@Override
			public void onFailure(Call<CategoryDetails> call, Throwable t)
			{
				progressBar.setVisibility(View.GONE);
				// Cleared and stepped back together, so the next scroll to the bottom requests the
				// same page again.
				loading = false;
				pageNumber --;
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(t.toString());
				builder.setCancelable(false).setPositiveButton("Try Again", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				try
				{
					builder.create().show();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
}
