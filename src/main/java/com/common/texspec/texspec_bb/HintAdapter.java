package com.common.texspec.texspec_bb;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose list ends with its hint, "Please Select": that last entry is left out of
 * the count, so the drop-down offers the hint once, as its first entry.
 */
public class HintAdapter extends ArrayAdapter<String> {

	public HintAdapter(Context context, List<String> objects, int resource) {
		super(context, resource, objects);
	}

	@Override
	public int getCount() {
		return super.getCount() - 1;
	}
}
