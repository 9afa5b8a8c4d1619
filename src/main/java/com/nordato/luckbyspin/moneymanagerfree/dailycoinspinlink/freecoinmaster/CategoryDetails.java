/*
 * Holds one page response from the category endpoint as Gson fills it: a status string, a message,
 * and the item list under the JobA key. The activity treats status "1" as data and otherwise
 * either shows the message or stops paging.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetails
{
	@SerializedName("Status")
	private String status;
	@SerializedName("Message")
	private String message;
	@SerializedName("JobA")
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
