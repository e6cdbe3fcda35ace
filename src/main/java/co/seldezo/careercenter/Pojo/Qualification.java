/*
 * Pairs a qualification id with its name, both held as Strings.
 */
package co.seldezo.careercenter.Pojo;

/**
 * Pojo class holding qualification details
 */
public class Qualification {

	private String qualiId;
	private String qualiName;

	public String getQualiId() {
		return qualiId;
	}

	public void setQualiId(String qualiId) {
		this.qualiId = qualiId;
	}

	public String getQualiName() {
		return qualiName;
	}

	public void setQualiName(String qualiName) {
		this.qualiName = qualiName;
	}

	/**
	 * Yields just the name, so the object prints as its name; it is null before setQualiName runs.
	 */
	@Override
	public String toString() {
		return qualiName;
	}
}
