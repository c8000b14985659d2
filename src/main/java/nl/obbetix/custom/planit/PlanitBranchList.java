/*
 * Raw list of PlanitBranch objects; the field itself is returned, so callers add to it directly.
 */
package nl.obbetix.custom.planit;

import java.util.ArrayList;

/**
 * The branches of a planit, in document order.
 */
public final class PlanitBranchList {

	private final ArrayList branches = new ArrayList();

	public final ArrayList getBranches() {
		return branches;
	}
}
