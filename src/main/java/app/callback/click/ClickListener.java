package app.callback.click;

import android.view.View;

/**
 * Hands a view's click to its binding, together with the source id the binding switches on.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
