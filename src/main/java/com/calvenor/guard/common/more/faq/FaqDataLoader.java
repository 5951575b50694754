/*
 * Builds the FAQ content from string resources: eight question-and-answer pairs in a fixed order,
 * with the app name formatted into several of them and a support contact string into answers five
 * and seven.
 */
package com.calvenor.guard.common.more.faq;

import android.content.Context;
import android.content.res.Resources;

import com.calvenor.guard.common.R;

import java.util.ArrayList;
import java.util.List;

public class FaqDataLoader {

	/**
	 * load faq info
	 */
	public static List<FaqItem> loadFaqItems(Context context){

		// Returns null, not an empty list, when no context is given, so callers must handle both
		// cases.
		if(context == null)
			return null;

		Resources resources = context.getResources();
		// Fetched once and passed as a format argument to each string that takes it.
		String appName = resources.getString(R.string.app_name_str);
		List<FaqItem> list = new ArrayList<FaqItem>();
		list.add(new FaqItem(resources.getString(R.string.question_id_1), 
				resources.getString(R.string.answer_id_1)));

		list.add(new FaqItem(resources.getString(R.string.question_id_2,appName),
				resources.getString(R.string.answer_id_2,appName)));
		
		list.add(new FaqItem(resources.getString(R.string.question_id_3,appName),
				resources.getString(R.string.answer_id_3,appName)));
		
		// Answer four receives the app name as both its first and its second format argument.
		list.add(new FaqItem(resources.getString(R.string.question_id_4,appName),resources.getString(R.string.answer_id_4,appName,appName)));
		list.add(new FaqItem(resources.getString(R.string.question_id_5),resources.getString(R.string.answer_id_5, "support@mail.example")));
		list.add(new FaqItem(resources.getString(R.string.question_id_6,appName),resources.getString(R.string.answer_id_6,appName)));
		list.add(new FaqItem(resources.getString(R.string.question_id_7,appName),resources.getString(R.string.answer_id_7,"support@mail.example")));
		list.add(new FaqItem(resources.getString(R.string.question_id_8),resources.getString(R.string.answer_id_8)));
		// A new list is built on each call, and the caller owns it.
		return list;
	}
}
