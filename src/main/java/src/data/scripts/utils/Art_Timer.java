/*
 * Counts up by one or by a given amount and resets to zero once the count passes the maximum.
 * isElapsed is true only while the count is exactly zero: at the start and right after a reset.
 */
package src.data.scripts.utils;

/**
 * 计时器工具
 */
public class Art_Timer {

   private float value=0;
   private final float valuemax;

    public Art_Timer(int max) {
        this.valuemax=max;
    }
    public Art_Timer(float max) {
        this.valuemax=max;
    }

    public void advance() {
        value++;
        if(value>valuemax) {
            value=0;}
    }

    public void advance(float amount) {
        value+=amount;
        if(value>valuemax) {
            value=0;}
    }

    public boolean isElapsed() {
        return value==0;

    }


}
