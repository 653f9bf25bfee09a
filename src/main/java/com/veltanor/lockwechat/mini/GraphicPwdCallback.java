/*
 * Adapts the pattern lock view to the pattern-setting screen. It hands each entered pattern to
 * GraphicActivity.checkPassword. It also uses the pattern callbacks to change the line color when
 * a stroke starts and ends, and to update the tip text that the screen's mode selects. All the
 * state it reads and writes lives on the GraphicActivity passed in.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * 图形解锁密码 重写几个方法
 *
 */
class GraphicPwdCallback extends GraphicLockView
{
  final GraphicActivity graphicActivity;
  GraphicPwdCallback(GraphicActivity graphicActivity, Activity activity, View view, ImageView imageView)
  {
    super(activity, view, imageView);
    this.graphicActivity = graphicActivity;
  }

  @Override
  public boolean checkPassword(String password)
  {
    // The result comes entirely from the owning activity, so the activity decides what counts as a
    // match.
    return graphicActivity.checkPassword(password);
  }

  @Override
  public void onPatternStarted() 
  {
    // Each new stroke resets the line to the default color, because onPatternEnded leaves it in
    // the finished color. Set mode and confirm mode each get their own prompt, and any other mode
    // keeps its text.
    int color = graphicActivity.resources.getColor(R.color.default_graphy_c);
    graphicActivity.patternController.setLineColor(color);
    if (graphicActivity.mode == GraphicActivity.TYPE_SET)
      graphicActivity.firstTipText.setText(R.string.firt_to_graphic);
    else if (graphicActivity.mode == GraphicActivity.TYPE_CONFIRM) {
        graphicActivity.firstTipText.setText(R.string.repeat_to_graphic);
    }
  }

  @Override
  public void onPatternChanged(String password)
  {
    // The success tip needs at least four points. A three-character pattern such as "123" leaves
    // the text unchanged, and so does an empty or null one.
    if ((!TextUtils.isEmpty(password)) && (password.length() >= 4))
      graphicActivity.firstTipText.setText(R.string.graphic_success_move_hand);
  }

  @Override
  public void onPatternEnded()
  {
    int color = graphicActivity.resources.getColor(R.color.default_psw_graphy_up);
    graphicActivity.patternController.setLineColor(color);
  }
}
