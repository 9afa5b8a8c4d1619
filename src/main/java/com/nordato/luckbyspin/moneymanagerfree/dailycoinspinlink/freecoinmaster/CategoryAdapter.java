/*
 * Shows category items as tappable cards that display each item's title; a tap opens the item's
 * URL through an ACTION_VIEW intent. The adapter reads the very list passed to its constructor, so
 * its owner appends pages to that list and then notifies the adapter. On roughly one tap in three
 * it also starts an interstitial load, and that ad appears over whatever is on screen once it
 * loads.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
	private Context context;
	/**
	 * Kept by reference, so rows reflect whatever the owning activity adds to this list.
	 */
	private ArrayList<CategoryDetailsItem> items;

	public CategoryAdapter(Context context, ArrayList<CategoryDetailsItem> items)
	{
		this.context = context;
		this.items = items;
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder
	{
		private TextView titleText;
		private CardView cardView;

		public CategoryViewHolder(View view)
		{
			super(view);
			titleText = view.findViewById(R.id.txt_cat_title);
			cardView = view.findViewById(R.id.card_category_details);
		}
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_category_of_master, parent, false));
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, final int position)
	{
		holder.titleText.setText(items.get(position).getTitle());
		holder.cardView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Random random = new Random();
				// nextInt(3) returns 0, 1 or 2, and only 1 triggers an ad load, which gives one
				// tap in three on average.
				int rand = random.nextInt(3);

				if(rand == 1)
				{
					AdsHelper.loadInterstitialAds(context);
				}
				try
				{
					// The link opens whether or not an ad load was started; if no installed app
					// handles the URL, a toast is shown instead.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getUrl())));
				}
				catch (ActivityNotFoundException e)
				{
					Toast.makeText(context, R.string.home_toastnoplaystore, Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}
}
