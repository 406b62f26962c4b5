/*
 * Shows and hides a floating "back to top" button for either a RecyclerView or a NestedScrollView.
 * Tapping it scrolls to the top and expands an optional app bar. For a RecyclerView, onScrolled
 * detects the layout manager type once and records the last visible position. onScrollStateChanged
 * then decides visibility when scrolling goes idle. For a NestedScrollView, visibility follows the
 * scroll offset directly. setBottom must be called to attach the click handler and set the
 * starting state.
 */
package com.android.yfc.util;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * 通用的回到顶部按钮
 */
public class BottomUpUtil {
    private RecyclerView rv;
    private NestedScrollView nsv;
    private AppBarLayout abl;
    private FloatingActionButton btn_bottom;

    private int lastVisibleItemPosition;
    private LayoutManagerType layoutManagerType;
    /**
     * The screen height, read once in the NestedScrollView constructor; it is not refreshed
     * afterwards.
     */
    private int height;

    /**
     * Same as the three-argument RecyclerView constructor, with no app bar to expand.
     */
    public BottomUpUtil(RecyclerView rv, FloatingActionButton btn_bottom) {
        this(null, rv, btn_bottom);
    }

    public BottomUpUtil(AppBarLayout abl, RecyclerView rv, FloatingActionButton btn_bottom) {
        this.abl = abl;
        this.btn_bottom = btn_bottom;
        this.rv = rv;
        if (rv != null) {
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Decides visibility from the type and position that setScrolled stored, so it
                    // relies on setScrolled having run at least once.
                    setScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    setScrolled(recyclerView);
                }
            });
        }
    }

    public BottomUpUtil(AppBarLayout abl, NestedScrollView nsv, FloatingActionButton btn_bottom) {
        this.abl = abl;
        this.btn_bottom = btn_bottom;
        this.nsv = nsv;
        this.height = ResourcesUtil.getScreenHeight();
        if (nsv != null) {
            nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (btn_bottom != null) {
                    // The button appears once the view has scrolled half a screen. For example,
                    // with a screen height of 1920px the threshold is scrollY >= 960.
                    if (scrollY >= height / 2) {
                        btn_bottom.show();
                    } else {
                        btn_bottom.hide();
                    }
                }
            });
        }
    }

    /**
     * Hides the button and attaches toTop to it. For a RecyclerView it then runs setScrolled
     * before setScrollStateChanged. This sets the layout manager type and position that the idle
     * check switches on, since switching on a null enum throws NullPointerException.
     */
    public void setBottom() {
        if (btn_bottom != null) {
            btn_bottom.hide();
            btn_bottom.setOnClickListener(v -> toTop());
        }
        if (rv != null) {
            setScrolled(rv);
            setScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Jumps to the top without smooth scrolling, hides the button, and expands the app bar with
     * animation. Each target is skipped when it is null.
     */
    public void toTop() {
        if (rv != null) {
            rv.scrollToPosition(0);
        }
        if (nsv != null) {
            nsv.scrollTo(0, 0);
        }
        if (btn_bottom != null) {
            btn_bottom.hide();
        }
        if (abl != null) {
            abl.setExpanded(true, true);
        }
    }

    private void setScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A GridLayoutManager is a LinearLayoutManager, so grids take the linear case.
        switch (layoutManagerType) {
            case GRID_LAYOUT:
            case LINEAR_LAYOUT:
                int firstVisibleItemPosition = 0;
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (llm != null) {
                    firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (btn_bottom != null) {
                        // A position <= 0 covers both the first item at the top and -1, which is
                        // returned when no item is visible. In both cases the button stays hidden.
                        if (firstVisibleItemPosition <= 0) {
                            btn_bottom.hide();
                        } else {
                            btn_bottom.show();
                        }
                    }
                }
                break;
            case STAGGERED_GRID_LAYOUT:
                StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager());
                sgm.invalidateSpanAssignments();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (btn_bottom != null) {
                        // Staggered grids use the last visible position from the latest
                        // onScrolled. The button shows once item 6 or later is on screen.
                        if (lastVisibleItemPosition >= 6) {
                            btn_bottom.show();
                        } else {
                            btn_bottom.hide();
                        }
                    }
                }
                break;
        }
    }

    private void setScrolled(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // The type is detected once and then cached, so a layout manager swapped in later is not
        // detected again.
        if (layoutManagerType == null) {
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids
            // would be classified as linear.
            if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GRID_LAYOUT;
            } else if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LINEAR_LAYOUT;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.STAGGERED_GRID_LAYOUT;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutManagerType) {
            case GRID_LAYOUT:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case LINEAR_LAYOUT:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID_LAYOUT:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions =
                        staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                lastVisibleItemPosition = findMax(lastPositions);
                break;
        }
    }

    /**
     * Returns the largest entry, for example 7 for [3, 7, 5]. The array must have at least one
     * element, because element 0 seeds the maximum.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public enum LayoutManagerType {
        LINEAR_LAYOUT,
        STAGGERED_GRID_LAYOUT,
        GRID_LAYOUT
    }
}
