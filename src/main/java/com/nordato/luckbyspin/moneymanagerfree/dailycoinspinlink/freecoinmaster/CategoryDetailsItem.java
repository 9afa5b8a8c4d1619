package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import com.google.a.a.c_2;

/**
 * One link row. Title is shown in the list, and Url is parsed and opened with ACTION_VIEW when the
 * card is tapped.
 */
public class CategoryDetailsItem
{
	@c_2(a = "SrNo")
	private String srNo;
	@c_2(a = "Title")
	private String title;
	@c_2(a = "Url")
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
