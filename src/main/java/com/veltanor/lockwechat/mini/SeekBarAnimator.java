/*
 * After the user lets go, animates the delay seek bar to the nearest of five marks (0, 25, 50, 75
 * or 100), stepping one unit every 5 ms on the thread that runs it.
 */
package com.veltanor.lockwechat.mini;

import android.widget.SeekBar;

class SeekBarAnimator implements Runnable {

    final TimeSeekBarListener owner;
    private final SeekBar seekBar;

    SeekBarAnimator(final TimeSeekBarListener owner1, SeekBar seekBar1) {
        owner = owner1;
        seekBar = seekBar1;
    }

    @Override
    public void run() {
        int currentProgress = seekBar.getProgress();

        // flag becomes 1 only when the mark lies above the current progress. Otherwise the bar
        // steps down, or sets the same value once when it already sits on a mark.
        int flag = -1, stopSlid = 0;

        // 松手后滑动到最近的刻度
        if (currentProgress <= 12) {
            if ((0 - currentProgress) > 0) {
                flag = 1;
            }

            stopSlid = 0;
        } else if (currentProgress > 12 && currentProgress <= 37) {
            if ((25 - currentProgress) > 0) {
                flag = 1;
            }

            stopSlid = 25;
        } else if (currentProgress > 37 && currentProgress <= 62) {
            if ((50 - currentProgress) > 0) {
                flag = 1;
            }

            stopSlid = 50;
        } else if (currentProgress > 62 && currentProgress <= 87) {
            if ((75 - currentProgress) > 0) {
                flag = 1;
            }

            stopSlid = 75;
        } else {
            if ((100 - currentProgress) > 0) {
                flag = 1;
            }

            stopSlid = 100;
        }

        if (flag > 0) {
            // Starting from 40, this sets 40 through 50: eleven calls over about 55 ms.
            for (int i = currentProgress; i <= stopSlid; i++) {
                seekBar.setProgress(i);

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (int i = currentProgress; i >= stopSlid; i--) {
                seekBar.setProgress(i);

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
