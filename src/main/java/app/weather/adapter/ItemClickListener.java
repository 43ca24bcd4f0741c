/*
 * Forwards a click on a location list item to the owning adapter's callbacks. It passes the
 * GeoPoint and the position that were bound when the listener was created.
 */
package app.weather.adapter;

import android.view.View;

import app.location.base.GeoPoint;
/**
 * Kind 0 is a click and kind 1 a long click.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
	public ItemClickListener(int kind, int position, LocationAdapter owner, GeoPoint item) {
		this.kind = kind;
		this.position = position;
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0: owner.onItemSelect.invoke(item, position);
				return;
			case 1: {
				// The long-click callback is optional, so it is checked for null, unlike
				// onItemSelect. Its Boolean result is ignored.
				kotlin.jvm.functions.Function2<GeoPoint, Integer, Boolean> longClickListener = owner.onItemLongClick;
				if(longClickListener != null) {
					longClickListener.invoke(item, position);
				}
				return;
			} default: throw null;
		}
	}

	public final int kind;
	public final int position;
	public final LocationAdapter owner;
	public final GeoPoint item;
}
