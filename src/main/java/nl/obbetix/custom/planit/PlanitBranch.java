/*
 * Bean filled field by field, with a back reference to its list. PlanitView reads the name for the
 * spinner, the url to fetch plans, and the email as the mail recipient.
 */
package nl.obbetix.custom.planit;

/**
 * One branch (filiaal) of a planit: where its month plans are fetched and where appointments are
 * mailed.
 */
public final class PlanitBranch {

	final PlanitBranchList list;
	private String id;
	private String email;
	private String name;
	private String url;

	public PlanitBranch(PlanitBranchList list) {
		this.list = list;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
