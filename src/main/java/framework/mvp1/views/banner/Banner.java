/*
 * Shows a list of data as swipeable pages. setPages stores the list and a BannerViewHolder, and
 * start() installs an adapter that asks the holder to build and bind a view for each page the
 * ViewPager instantiates. A self-reposting runnable turns one page every three seconds and wraps
 * back to the first. The pager's own listener refreshes the "current/total" label and forwards
 * every event to the caller's listener. The style and pages are applied by start(), and attaching
 * to or detaching from the window restarts or stops the timer.
 */
package framework.mvp1.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import framework.mvp1.views.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a ViewPager of pages built by a BannerViewHolder, configured fluently and shown by
 * start(). Style 0 has no indicator, style 2 a "current/total" number at the bottom right.
 */
public class Banner extends FrameLayout {

    /**
     * Style value that makes start() show the number label; any other value keeps it hidden.
     */
    private static final int NUM_INDICATOR = 2;
    /**
     * Milliseconds between automatic page turns, used both by start() and when the view is
     * reattached.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final TextView numIndicator;

    private boolean isAutoPlay = true;
    private int bannerStyle = 0;
    private List<?> pages = new ArrayList<>();
    private BannerViewHolder holder;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Reposts itself after each turn, so a single post keeps it running; it stops once autoplay is
     * off or fewer than two pages remain. With 3 pages the index runs 0, 1, 2, 0 through the
     * modulo.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (isAutoPlay && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager fills the frame; the label is added after it, so the FrameLayout draws the
        // label on top.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setBackgroundColor(0x66000000);
        int padH = dp(8);
        int padV = dp(2);
        numIndicator.setPadding(padH, padV, padH, padV);
        // The label sits at the bottom right, 10dp in from both edges, and stays hidden until
        // start() shows it for style 2.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(0, 0, dp(10), dp(10));
        numIndicator.setVisibility(View.GONE);
        addView(numIndicator, lp);

        // Registered once here; the caller's listener is read from a field on every event, so it
        // can be replaced or left null at any time.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The label is updated before the caller's listener hears of the selection.
                updateIndicator(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * 0: no indicator; 2: number indicator.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * The page transformer class is instantiated with its no-argument constructor.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        // If the class cannot be instantiated this way, only the stack trace is printed and the
        // pager keeps its previous transformer.
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The page data (null = none) and the holder that turns each element into a page.
     */
    public Banner setPages(List<?> pages, BannerViewHolder holder) {
        // Null becomes an empty list, so the size() calls in the timer, start() and the adapter
        // need no null check.
        this.pages = pages == null ? new ArrayList<>() : pages;
        this.holder = holder;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Shows the pages from the first one and starts the autoplay if it is on.
     */
    public Banner start() {
        // Clears any pending turn first, so calling start() twice does not leave two timers
        // running.
        removeCallbacks(autoPlayTask);
        // A new adapter on each call rebuilds every page from the current list and holder.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
        // With an empty list the text set on the next line would read "1/0", but the label stays
        // hidden.
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && pages.size() > 0 ? View.VISIBLE : View.GONE);
        updateIndicator(0);
        if (isAutoPlay && pages.size() > 1) {
            postDelayed(autoPlayTask, DELAY_TIME);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(autoPlayTask);
        // Resumes autoplay when the view returns to a window, but only once start() has set an
        // adapter.
        if (isAutoPlay && pages.size() > 1 && viewPager.getAdapter() != null) {
            postDelayed(autoPlayTask, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no page turns are posted while the view is off its window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void updateIndicator(int position) {
        // Shows the 1-based position over the count, e.g. position 0 of 3 pages gives "1/3".
        numIndicator.setText((position + 1) + "/" + pages.size());
    }

    private int dp(int dp) {
        // Converts dp to pixels and rounds to the nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the banner's fields on every call: the count from pages, and the views from holder.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is made on each instantiation and added to the container before onBind
            // runs.
            View view = holder.createView(getContext());
            container.addView(view);
            holder.onBind(getContext(), position, pages.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Nothing is recycled: when the page comes back, instantiateItem builds a new view.
            container.removeView((View) object);
        }
    }
}
