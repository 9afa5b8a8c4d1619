// Stand-in for the kprogresshud library, which no registry serves: a small working overlay, a dialog
// with an indeterminate spinner and a label. Only the members this app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD
{
	public enum Style
	{
		SPIN_INDETERMINATE
	}

	private final Dialog dialog;
	private final TextView label;

	private KProgressHUD(Context context)
	{
		dialog = new Dialog(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setPadding(48, 48, 48, 48);
		layout.addView(new ProgressBar(context));
		label = new TextView(context);
		label.setPadding(32, 0, 0, 0);
		layout.addView(label);
		dialog.setContentView(layout);
	}

	public static KProgressHUD create(Context context)
	{
		return new KProgressHUD(context);
	}

	/** SPIN_INDETERMINATE is the only style, and the spinner always shows it. */
	public KProgressHUD setStyle(Style style)
	{
		return this;
	}

	public KProgressHUD setLabel(String text)
	{
		label.setText(text);
		return this;
	}

	public KProgressHUD setCancellable(boolean cancellable)
	{
		dialog.setCancelable(cancellable);
		return this;
	}

	public KProgressHUD show()
	{
		dialog.show();
		return this;
	}

	public void dismiss()
	{
		dialog.dismiss();
	}
}
