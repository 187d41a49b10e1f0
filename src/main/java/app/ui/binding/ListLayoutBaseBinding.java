/*
 * Holds a RecyclerView and a TextView that a concrete binding passes in once; it declares no bound
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBaseBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final TextView emptyText;

  public ListLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyText = emptyText;
  }
}
