/*
 * A compound LinearLayout that inflates a row of five star image views and sends every click,
 * whether on a star or on the view itself, to one action. Each constructor runs initUI, which
 * inflates the layout into this view, looks up the five stars and registers this view as their
 * click listener. onClick then ignores which view was hit.
 */
package com.calvenor.guard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeza.base.util.tinamou_2;

public class ReviewView extends LinearLayout implements View.OnClickListener {

    /**
     * These star views are found in view_review and set once in initUI, where they are used only
     * to attach the click listener.
     */
    private ImageView mOneStarLikeButton;
    private ImageView mTwoStarLikeButton;
    private ImageView mThreeStarLikeButton;
    private ImageView mFourStarLikeButton;
    private ImageView mFiveStarLikeButton;

    public ReviewView(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public ReviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ReviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below can find them and must come after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.view_review, this);
        setBackgroundResource(R.color.transparent);
        mOneStarLikeButton = findViewById(R.id.one_call_result_imageView);
        mTwoStarLikeButton = findViewById(R.id.two_call_result_imageView);
        mThreeStarLikeButton = findViewById(R.id.three_call_result_imageView);
        mFourStarLikeButton = findViewById(R.id.four_call_result_imageView);
        mFiveStarLikeButton = findViewById(R.id.five_call_result_imageView);

        mOneStarLikeButton.setOnClickListener(this);
        mTwoStarLikeButton.setOnClickListener(this);
        mThreeStarLikeButton.setOnClickListener(this);
        mFourStarLikeButton.setOnClickListener(this);
        mFiveStarLikeButton.setOnClickListener(this);

        // With this line, taps on the space around the stars also reach onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Every star case falls through to default, so any click calls tinamou_2.tinamou with the
        // context and this app's package name, whichever star it was.
        switch (v.getId()) {
            case R.id.one_call_result_imageView:
            case R.id.two_call_result_imageView:
            case R.id.three_call_result_imageView:
            case R.id.four_call_result_imageView:
            case R.id.five_call_result_imageView:
           default:
                tinamou_2.tinamou(getContext(), getContext().getPackageName());
                break;
        }
    }
}
