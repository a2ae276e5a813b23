/*
 * Fills nine view fields of CreateConvenientInfoActivity from a root view in the constructor and
 * clears them again in unbind. No click listeners are set, so the constructor only looks up views
 * and unbind only releases references. The target field shows whether the bindings are live, so
 * unbind can run only once.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.SwitchButton;

public class CreateConvenientInfoActivity_ViewBinding implements Unbinder {
  private CreateConvenientInfoActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  public CreateConvenientInfoActivity_ViewBinding(CreateConvenientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateConvenientInfoActivity_ViewBinding(CreateConvenientInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so all nine ids must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.columnTv = Utils.findRequiredViewAsType(source, R.id.column_tv, "field 'columnTv'", TextView.class);
    target.inputMsg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'inputMsg'", EditText.class);
    target.myPosition = Utils.findRequiredViewAsType(source, R.id.my_position, "field 'myPosition'", TextView.class);
    target.isTop = Utils.findRequiredViewAsType(source, R.id.is_top, "field 'isTop'", SwitchButton.class);
    target.localImgView = Utils.findRequiredViewAsType(source, R.id.local_imgView, "field 'localImgView'", RecyclerView.class);
    target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'articleTitleTv'", EditText.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateConvenientInfoActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from referencing views after unbinding.
    target.title = null;
    target.titleView = null;
    target.columnTv = null;
    target.inputMsg = null;
    target.myPosition = null;
    target.isTop = null;
    target.localImgView = null;
    target.articleTitleTv = null;
    target.idRightBtu = null;
  }
}
