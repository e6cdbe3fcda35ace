/*
 * Wraps a single name String with a getter and setter.
 */
package co.seldezo.careercenter.Pojo;

public class CompanyDetails {

	private String Name;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
