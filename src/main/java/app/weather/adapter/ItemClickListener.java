package unnamed;

import android.view.View;

import app.location.base.GeoPoint;
import app.weather.adapter.LocationAdapter;

/**
 * Kind 0 is a click and kind 1 a long click; owner must be a LocationAdapter and item a GeoPoint.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
	public ItemClickListener(int kind, int position, Object owner, Object item) {
		this.kind = kind;
		this.position = position;
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			// onItemSelect is not null-checked, so it must be set before any click.
			case 0: ((LocationAdapter)owner).onItemSelect.invoke((GeoPoint)item, position);
				return;
			case 1: {
				kotlin.jvm.functions.Function2<GeoPoint, Integer, Boolean> longClickListener = ((LocationAdapter)owner).onItemLongClick;
				// The long-click handler is optional, and its Boolean result is ignored.
				if(longClickListener != null) {
					Boolean r = longClickListener.invoke((GeoPoint)item, position);
				}
				return;
			} default: throw null;
		}
	}

	public final int kind;
	public final int position;
	public final Object owner;
	public final Object item;
}
