/*
 * Draws a loading indicator of eight dots spaced evenly on a circle, each dot's radius rising and
 * falling on a triangle wave with its own phase offset, so the growth appears to travel around the
 * ring. A ValueAnimator sweeps a value from 0 to margin once per second and is restarted by a
 * delayed task that reposts itself. onDraw reads the animator's current value and invalidates the
 * view while it runs. Geometry is computed on the first draw, when the view's size is known, and
 * that same first draw starts the animation.
 */
package com.calvenor.guard.common.more.faq;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calvenor.guard.common.R;

public class CircleLoadingView extends View{
    private float orbitRadius;
    private float fullCircle;
    /**
     * margin is both the gap between the orbit and the view's edge and the animator's end value;
     * half of it (11, by int division) is the largest dot radius the triangle wave yields.
     */
    private int margin = 22;

    private int centerX;
    private int centerY;

    private Paint paint;
    private ValueAnimator animator;
    private boolean initialized = false;

    /**
     * Phase used for the very first frame, before the animator has produced a value.
     */
    private float animatedValue = 10;
    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public CircleLoadingView(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context){
        paint=new Paint();
        paint.setColor(context.getResources().getColor(R.color.color_00D981));
    }

    /**
     * Maps a phase to a radius that climbs from 0 to 11, falls to 0 at 22, climbs to 11 again at
     * 33 and then falls. With margin 22, time 24 gives 24-22 = 2 and time 36 gives 44-36 = 8;
     * inputs here span 0 to 36, so results stay within 0..11.
     */
    private float triangleWave(float time){
        if(time<= margin/2) {
            return time;
        }else if(time < margin){
            return margin-time;
        }
        else if(time < margin*3/2){
            return time-margin;
        }
        else{
            return margin*2-time;
        }
    }

    private void startAnimation() {
        if(animator==null) {
            animator =ValueAnimator.ofFloat(0, margin);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.start();
        }else{
            animator.start();
        }
        // Reschedules itself after each one-second run, so the animation restarts again and again
        // with no end condition.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
                invalidate();
            }
        },animator.getDuration());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs once, on the first draw, because getWidth and getHeight only hold real values after
        // layout, and animator must exist before the isRunning check below.
        if(!initialized){
            initialized = true;
            startAnimation();
            centerX = getWidth()/2;
            centerY = getHeight()/2;
            fullCircle = (float) (Math.PI*2);
            // Subtracting margin leaves room at the edge for a dot of the maximum radius 11.
            orbitRadius = centerX-margin;
        }
        // Dot k sits at angle k·45°, with sin giving x and cos giving y, so dot 0 is straight
        // below the center; its phase is animatedValue+2k.
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(0)),(float) (centerY+orbitRadius*Math.cos(0)),triangleWave(animatedValue+0),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8)),triangleWave(animatedValue+2),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*2)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*2)),triangleWave(animatedValue+4),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*3)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*3)),triangleWave(animatedValue+6),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*4)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*4)),triangleWave(animatedValue+8),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*5)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*5)),triangleWave(animatedValue+10),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*6)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*6)),triangleWave(animatedValue+12),paint);
        canvas.drawCircle((float) (centerX+orbitRadius*Math.sin(fullCircle/8*7)),(float) (centerY+orbitRadius*Math.cos(fullCircle/8*7)),triangleWave(animatedValue+14),paint);
        // While the animator runs, each frame pulls its value and schedules another draw; between
        // runs the reposted task supplies the invalidate.
        if(animator.isRunning()) {
            animatedValue = (Float) animator.getAnimatedValue();
            invalidate();
        }
    }
}
