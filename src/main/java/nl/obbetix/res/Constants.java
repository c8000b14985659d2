package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of resources, shared by the areas: each area keeps its own block.
public final class Constants {
	// news

	// social

	// carddeal

	// booking

	private Constants() {
	}
}
