/*
 * Holds one entry of a category page as Gson maps it from the SrNo, Title and Url keys. The
 * adapter shows the title on a card and opens the URL when the card is tapped; the serial number
 * is not read by the adapter.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import com.google.gson.annotations.SerializedName;

public class CategoryDetailsItem
{
	@SerializedName("SrNo")
	private String srNo;
	@SerializedName("Title")
	private String title;
	@SerializedName("Url")
	private String url;

	public void setSrNo(String srNo)
	{
		this.srNo = srNo;
	}

	public String getSrNo()
	{
		return srNo;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getUrl()
	{
		return url;
	}

	@Override
	public String toString()
	{
		return 
				"CategoryDetailsitem{" + 
						"srNo = '" + srNo + '\'' +
						",title = '" + title + '\'' +
						",url = '" + url + '\'' +
						"}";
		}
}
