/*
 * A horizontal scroll view that disables its fading edges and does not handle touches. It places a
 * set of child views once its own size is known. layoutViews adds the views hidden to the first
 * child, which must be a ViewGroup, and registers a one-shot global layout listener. The listener
 * removes the views again, asks the callback for each child's width and height, and re-adds them
 * visible. It then scrolls past the first skipCount children.
 */
package com.dj.pad.music.pushpad.dubstep.main;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class SlideView extends HorizontalScrollView {
	public SlideView(Context context) {
		super(context);
		initFading(context);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFading(context);
	}

	public SlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFading(context);
	}

	void initFading(Context context) {
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	public interface LayoutCallback {
		void placeChild(int which, int parentWidth, int parentHeight, int[] box);
		void onBeforeLayout();
	}

	public void layoutViews(final View[] views, final int skipCount,  final LayoutCallback callback) {
		final ViewGroup layout = (ViewGroup) getChildAt(0);

		for (int i = 0; i < views.length; i++) {
			// Hidden so nothing shows at a wrong size before the callback has sized them.
			views[i].setVisibility(View.INVISIBLE);
			layout.addView(views[i]);
		}

		ViewTreeObserver observer = getViewTreeObserver();
		LayoutListener listener = new LayoutListener(layout, views, skipCount, callback);
		observer.addOnGlobalLayoutListener(listener);
	}

	class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		ViewGroup container;
		View[] children;
		LayoutCallback callback;
		int scrollOffset = 0;
		int skipCount;

		public LayoutListener(ViewGroup container, View[] children, int skipCount, LayoutCallback callback) {
			this.container = container;
			this.children = children;
			this.callback = callback;
			// skipCount counts leading children to scroll past, not pixels.
			this.skipCount = skipCount;
		}

		@Override
		public void onGlobalLayout() {
			final ViewTreeObserver observer = SlideView.this.getViewTreeObserver();
			final View view = SlideView.this;

			// Removing itself first makes the listener run once, even though adding views triggers
			// further layouts.
			observer.removeGlobalOnLayoutListener(this);

			// Empty all the views
			callback.onBeforeLayout();
			// Removes the container's first children.length views, which are these views only if
			// the container was empty before layoutViews.
			container.removeViewsInLayout(0, children.length);

			int containerWidth = view.getMeasuredWidth();
			int containerHeight = view.getMeasuredHeight();
			// Reused for every child: placeChild must write width into box[0] and height into
			// box[1] each time, or the previous child's values carry over.
			int[] box = new int[2];
			// Reset so the offset reflects only this layout pass.
			scrollOffset = 0;

			for (int i = 0; i < children.length; i++) {
				callback.placeChild(i, containerWidth, containerHeight, box);

				children[i].setVisibility(View.VISIBLE);
				container.addView(children[i], box[0], box[1]);

				if (i < skipCount) {
					// Sums widths of the first skipCount children; e.g. skipCount 2 with widths
					// 120 and 80 gives an offset of 200 px.
					scrollOffset += box[0];
				}
			}

			// Posted so the scroll runs after the current layout pass, when the re-added children
			// have been measured.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					view.scrollBy(scrollOffset, 0);
				}
			});
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false means the view never takes touches from its children.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Not consuming touches means the user cannot drag-scroll, so it moves only by code such
		// as the scrollBy above.
		return false;
	}
}
