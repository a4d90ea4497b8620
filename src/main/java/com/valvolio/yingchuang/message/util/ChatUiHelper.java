/*
 * Builder-style helper: with creates it and sets the window to resize for the keyboard, then the
 * bind methods attach views and listeners and return this for chaining. bindContentLayout,
 * bindEditText, bindBottomLayout and bindEmojiLayout must run before the buttons are tapped or
 * bindEmojiData is called, since those use the bound views. Height locking pins the content
 * layout's current pixel height and zeroes its weight; unlocking restores weight 1, after 200 ms
 * in the delayed form. The last keyboard height seen is kept in private SharedPreferences so the
 * emoji panel can match it even while the keyboard is closed.
 */
package com.valvolio.yingchuang.message.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvolio.yingchuang.util.AppConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the chat screen's input area between the soft keyboard, the emoji panel (inside the
 * bottom layout) and the "more" panel (album / camera). While one replaces the other the message
 * list's height is locked, so the list does not jump.
 */
public class ChatUiHelper {

    /**
     * Preferences file holding the remembered keyboard height across launches.
     */
    private static final String SHARE_NAME = "chat_ui";
    private static final String KEY_SOFT_INPUT_HEIGHT = "soft_input_height";
    /**
     * The grid shows EMOJI_COUNT consecutive code points from FIRST_EMOJI; 35 items in 7 columns
     * make 5 rows.
     */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 35;

    /**
     * mActivity supplies the window and resources; mContext, passed separately, builds the emoji
     * grid.
     */
    private Activity mActivity;
    private Context mContext;
    private InputMethodManager mInputManager;
    private SharedPreferences mSp;
    private LinearLayout mMoreLayout;
    private LinearLayout mContentLayout;
    private EditText mEditText;
    private LinearLayout mEmojiLayout;
    /**
     * Public, unlike the other bound views, so outside code can read it directly.
     */
    public RelativeLayout mBottomLayout;

    /**
     * @param moreLayout the album / camera panel
     */
    public static ChatUiHelper with(Activity activity, LinearLayout moreLayout, Context context) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        helper.mContext = context;
        helper.mMoreLayout = moreLayout;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        helper.mSp = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which is the jump the height
        // lock guards against; STATE_HIDDEN keeps the keyboard closed on entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return helper;
    }

    /**
     * The layout holding the message list; its height is what gets locked.
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * Touching the input while a panel is open closes the panel and brings up the keyboard. A
     * touch listener is used, so the activity's own click handling of the input still runs.
     */
    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on finger up and only while the bottom panel is visible; the lock holds
                // until unlockHeight or unlockContentHeightDelayed runs.
                if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout != null && mBottomLayout.isShown()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                }
                // Returning false lets the field handle the touch itself, so the cursor moves and
                // focus is taken as usual.
                return false;
            }
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    /**
     * The emoji button opens the emoji panel in place of the keyboard, or goes back to the
     * keyboard when the panel is already open.
     */
    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more panel always closes first, so at most one panel is open after this tap.
                mMoreLayout.setVisibility(View.GONE);
                // Three cases: panel open goes back to the keyboard; keyboard up swaps it for the
                // panel with the list locked; neither opens the panel with nothing to swap, so no
                // lock is needed.
                if (mBottomLayout.isShown()) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                } else if (getSupportSoftInputHeight() > 0) {
                    lockContentHeight();
                    showBottomLayout();
                    unlockContentHeightDelayed();
                } else {
                    showBottomLayout();
                }
            }
        });
        return this;
    }

    /**
     * The add button toggles the album / camera panel. With the keyboard up it only hides the
     * keyboard and sets AppConfigure's "more" flag; the chat screen shows the panel once the
     * keyboard has gone.
     */
    public ChatUiHelper bindToAddButton(ImageView addButton) {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel is always hidden first by this button.
                mBottomLayout.setVisibility(View.GONE);
                if (mMoreLayout.isShown()) {
                    mMoreLayout.setVisibility(View.GONE);
                } else if (getSupportSoftInputHeight() > 0) {
                    // This path only records the request in the shared flag; the panel itself
                    // stays hidden here.
                    AppConfigure.getInstens().setMore(true);
                    hideSoftInput();
                } else {
                    mMoreLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    /**
     * Fills the emoji panel with a grid of emoji; a tap inserts the emoji at the cursor.
     */
    public ChatUiHelper bindEmojiData() {
        final List<String> emojis = new ArrayList<>();
        for (int i = 0; i < EMOJI_COUNT; i++) {
            // Character.toChars handles code points above 0xFFFF, giving a two-char surrogate pair
            // per item.
            emojis.add(new String(Character.toChars(FIRST_EMOJI + i)));
        }
        GridView grid = new GridView(mContext);
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is -1 when the field has no cursor, so it is clamped to 0; inserting
                // rather than replacing leaves any selected text in place.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, emojis.get(position));
            }
        });
        // Cleared first, so calling this twice doesn't stack two grids.
        mEmojiLayout.removeAllViews();
        mEmojiLayout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    private void showBottomLayout() {
        // Prefers the live keyboard height, then the stored one; e.g. a keyboard showing at 820 px
        // gives the panel 820 px, while with nothing stored the layout keeps its own height.
        int height = getSupportSoftInputHeight();
        if (height == 0) {
            height = mSp.getInt(KEY_SOFT_INPUT_HEIGHT, 0);
        }
        // The keyboard is hidden before the panel shows, so the two swap in one pass while the
        // list is locked.
        hideSoftInput();
        if (height > 0) {
            mBottomLayout.getLayoutParams().height = height;
        }
        mBottomLayout.setVisibility(View.VISIBLE);
        mEmojiLayout.setVisibility(View.VISIBLE);
    }

    private void hideBottomLayout(boolean showSoftInput) {
        // isShown checks every ancestor too, so a hidden parent also makes this do nothing.
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posted so the request runs after the current pass, once the focus change has been
        // handled.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Height of the soft keyboard now showing, 0 when it is hidden. A non-zero height is kept, so
     * the emoji panel can open at the same height later.
     */
    public int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decorView = mActivity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        // Worked numbers: root 2340 px, visible frame bottom 1400, navigation bar 130 gives 2340 -
        // 1400 - 130 = 810 px of keyboard.
        int softInputHeight = screenHeight - r.bottom - getNavigationBarHeight();
        // A negative result, e.g. when the frame reaches the screen bottom but a bar height is
        // still subtracted, becomes 0.
        if (softInputHeight < 0) {
            softInputHeight = 0;
        }
        if (softInputHeight > 0) {
            // Saved on every call that sees a keyboard, so the value follows size changes; apply
            // writes in the background.
            mSp.edit().putInt(KEY_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        }
        return softInputHeight;
    }

    private int getNavigationBarHeight() {
        // Looks up the platform's navigation_bar_height dimension by name; 0 when it isn't
        // defined.
        int id = mActivity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    private void lockContentHeight() {
        ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
        // Pins the current pixel height; weight is zeroed because a positive weight would make the
        // LinearLayout share out space again on top of the fixed height.
        params.height = mContentLayout.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 0.0f;
        }
        mContentLayout.setLayoutParams(params);
    }

    /**
     * Gives the list its flexible height back once the keyboard or panel has settled.
     */
    public void unlockContentHeightDelayed() {
        // Posted on the input's handler; the 200 ms delay lets the keyboard or panel finish
        // resizing the window before the list may resize again.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                unlockHeight();
            }
        }, 200L);
    }

    public void unlockHeight() {
        // Only the weight is restored; the pinned height stays in the params, and the weight lets
        // the list take its share of space again.
        ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 1.0f;
        }
        mContentLayout.setLayoutParams(params);
    }
}
