package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of the animations of the news detail flipper.
public final class AnimationIds {
	public static final int next_in = R.anim.next_in;
	public static final int next_out = R.anim.next_out;
	public static final int previous_in = R.anim.previous_in;
	public static final int previous_out = R.anim.previous_out;

	private AnimationIds() {
	}
}
