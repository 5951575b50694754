/*
 * Compound view that shows connection state: it inflates connect_view, keeps the station icon,
 * connect button and status text, and setStation maps each ConnectStation value to a text, button
 * image and alpha. A single ObjectAnimator spins the station icon; startAnimation creates it on
 * first use and restarts it afterwards, and the in-progress states CONNECTING and DISCONNECT keep
 * it running while the other states end it.
 */
package com.calvenor.guard.common.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.guard.common.R;

public class ConnectView extends ConstraintLayout {

    private ImageView stationIcon;

    private ImageView connectButton;

    private TextView stationText;

    private ObjectAnimator rotateAnimator;

    /**
     * Kept to load the strings and drawables used by setStation.
     */
    private Context context;

    public ConnectView(Context context) {
        this(context, null);
    }

    public ConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Delegates to the three-argument constructor, which is the only one that calls super and
     * initView.
     */
    public ConnectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);

    }

    public ConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.connect_view, this);
        stationIcon = findViewById(R.id.iv_connect_station);
        connectButton = findViewById(R.id.iv_connect_btn);
        stationText = findViewById(R.id.tv_connect_station);
        // The animator is built here, then setStation(IDEL) ends it at once, so a new view starts
        // idle with the animator ready for reuse.
        startAnimation(stationIcon);
        setStation(ConnectStation.IDEL);
    }

    private void stopAnimation() {
       if(rotateAnimator != null){
           // end() jumps to the final value, leaving the icon at 360 degrees, which looks the same
           // as 0.
           rotateAnimator.end();
       }
    }

    private void startAnimation(View view) {
        if (rotateAnimator != null) {
            // Restarts the existing animator, which still targets the view it was built for; the
            // view argument has no effect in this branch.
            rotateAnimator.start();

            return;
        }

        // One full turn every 1000 ms with linear timing and endless RESTART repeats gives a
        // steady spin; for example, 250 ms in, the icon is at 90 degrees.
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360f);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setDuration(1000);
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.start(); //开始转动
    }

    /**
     * The text stays until the next setStation call replaces it.
     */
    public void setStationText(String text){
        stationText.setText(text);
    }

    public void setStation(ConnectStation  connectStation){
        // A null connectStation makes this switch throw a NullPointerException.
        switch (connectStation){
            case CONNECTED:
                stationText.setText(context.getResources().getString(R.string.main_connect_btn_connected));
                // CONNECTED keeps whatever button drawable was set before and only restores full
                // alpha.
                connectButton.setImageAlpha(255);
                stopAnimation();
                break;
            case CONNECTING:
                stationText.setText(context.getResources().getString(R.string.main_connect_btn_connecting));
                connectButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.calvenor_ic_home_connect));
                // Alpha 120 out of 255 dims the button to about 47 percent while a state change is
                // under way.
                connectButton.setImageAlpha(120);
                startAnimation(stationIcon);
                break;
            case DISCONNECT:
                stationText.setText(context.getResources().getString(R.string.main_connect_btn_disconnecting));
                connectButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.calvenor_ic_home_connect));
                connectButton.setImageAlpha(120);
                startAnimation(stationIcon);
                break;
            case CONNECT:
            // CONNECT and IDEL share this branch, and it is the only one that sets the station
            // icon drawable.
            case IDEL:
                stationIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.calvenor_ic_connect_oval));
                stationText.setText(context.getResources().getString(R.string.main_connect_btn_connect));
                connectButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.calvenor_ic_home_connect));
                connectButton.setImageAlpha(255);
                stopAnimation();
                break;
            // Every current ConnectStation constant has its own case, so this branch is reached by
            // no current value.
            default:break;
        }
    }

    /**
     * 连接状态的枚举类.
     */
    public enum ConnectStation {
        CONNECT,
        CONNECTING,
        CONNECTED,
        DISCONNECT,
        IDEL;

    }
}
