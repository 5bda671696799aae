/*
 * A ViewPager that sizes its height to its content instead of filling its parent. Until
 * measureCurrentView supplies a view, onMeasure adds the first child's measured height to the
 * natural height of the current page's Fragment view and caps the pager at that sum. Once a view
 * is supplied, the pager is measured to exactly that view's unconstrained height.
 */
package com.app.utilities;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CustomPager extends ViewPager
{
	/**
	 * Stays null until measureCurrentView is called, and decides which branch onMeasure takes.
	 */
	private View mCurrentView;

	public CustomPager(final Context context)
	{
		super(context);
	}

	public CustomPager(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		if (mCurrentView == null)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			final boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
			final View tab = getChildAt(0);
			if (tab == null)
				return;
			final int width = getMeasuredWidth();
			int height = tab.getMeasuredHeight();
			// When the parent gives an AT_MOST height, the second pass pins the width to what the
			// first pass measured.
			final int fragmentWidth = wrapHeight ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec;
			// Requires a set adapter whose instantiateItem returns a Fragment for the current
			// position.
			int heightFragment = measureFragment(((Fragment) getAdapter().instantiateItem(this, getCurrentItem())).getView());
			height += heightFragment;
			super.onMeasure(fragmentWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
		}
		else
		{
			int height = 0;
			mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			final int h = mCurrentView.getMeasuredHeight();
			if (h > height)
				height = h;
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	public void measureCurrentView(final View currentView)
	{
		mCurrentView = currentView;
		requestLayout();
	}

	public int measureFragment(final View view)
	{
		int height = 0;
		if (view != null)
		{
			// A zero spec means UNSPECIFIED with size 0, so the view reports its natural size; a
			// null view counts as height 0.
			view.measure(0, 0);
			height = view.getMeasuredHeight();
		}
		return height;
	}
}
