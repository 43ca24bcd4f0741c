package unnamed;

import f.b.b.w;
import f.b.ba;
import f.b.n;

/**
 * A two-argument fold step; only ba elements touch the array, and each one advances cursor b by
 * exactly one slot.
 */
public final class ReduceOperation extends e.d.b.h_2 implements e.d.a.c_2 {
	public static final ReduceOperation APPEND = new ReduceOperation(0);
	public static final ReduceOperation COLLECT = new ReduceOperation(1);

	public ReduceOperation(int mode) {
		super(2);
		this.mode = mode;
	}

	@Override
	public final Object a(Object v1, Object v2) {
		switch(mode) {
			// APPEND hands each element the state stored at its slot, in the same order COLLECT
			// filled the slots.
			case 0: {
				w contWithArrayBuilder = (w)v1;
				e.b.f_2.a_2 element = (e.b.f_2.a_2)v2;

				if(element instanceof ba) {
					e.b.f_2 context = contWithArrayBuilder.a();
					// The array needs one slot per ba element, or the index overflows.
					Object state = contWithArrayBuilder.a[contWithArrayBuilder.b++];
					((n)element).a(context, state);
				}
				return contWithArrayBuilder;
			}
			case 1: {
				w contWithArrayBuilder = (w)v1;
				e.b.f_2.a_2 element = (e.b.f_2.a_2)v2;

				if(element instanceof ba) {
					e.b.f_2 context = contWithArrayBuilder.a();
					Object state = ((n)element).a(context);
					contWithArrayBuilder.a[contWithArrayBuilder.b++] = state;
				}
				return contWithArrayBuilder;
			}
			default: throw null;
		}
	}

	public final int mode;
}
