/*
 * Declares the single form-encoded POST that fetches one page of a category's items, sending the
 * page number and category name as form fields.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CategoryApi
{
	@FormUrlEncoded
	@POST("/LiveData.asmx/JobList")
	Call<CategoryDetails> getCategoryDetail(@Field("pageno") int pageNo, @Field("category") String category);
}
