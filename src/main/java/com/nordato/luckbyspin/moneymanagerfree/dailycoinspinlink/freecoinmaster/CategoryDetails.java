package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import com.google.a.a.c_2;

import java.util.List;

/**
 * One page response. Status "1" means JobA holds rows to append; otherwise Message is shown on the
 * first page, and paging stops on later pages.
 */
public class CategoryDetails
{
	@c_2(a = "Status")
	private String status;
	@c_2(a = "Message")
	private String message;
	@c_2(a = "JobA")
	private List<CategoryDetailsItem> jobA;
	
	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	public String getMessage()
	{
		return message;
	}

	public void setJobA(List<CategoryDetailsItem> jobA)
	{
		this.jobA = jobA;
	}

	public List<CategoryDetailsItem> getJobA()
	{
		return jobA;
	}

	@Override
	public String toString()
	{
		return 
				"CategoryDetails{" + 
						"status = '" + status + '\'' +
						",message = '" + message + '\'' +
						",jobA = '" + jobA + '\'' +
						"}";
		}
}
