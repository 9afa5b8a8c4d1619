package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import f.b.c_2;
import f.b.e_2;
import f.b.o;
import f.b_2;

public interface CategoryApi
{
	/**
	 * pageno starts at 1; category is passed exactly as the intent extra.
	 */
	@e_2
	@o(a = "/LiveData.asmx/JobList")
	b_2<CategoryDetails> getCategoryDetail(@c_2(a = "pageno") int pageNo, @c_2(a = "category") String category);
}
