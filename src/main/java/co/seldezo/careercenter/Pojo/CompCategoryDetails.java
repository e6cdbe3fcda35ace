/*
 * Carries a category id and name pair as two Strings, stored exactly as given and null until their
 * setters run.
 */
package co.seldezo.careercenter.Pojo;

public class CompCategoryDetails {

	private String compCategoryId;
	private String compCategoryName;
		

	
	public String getCompCategoryName() {
		return compCategoryName;
	}
	public void setCompCategoryName(String compCategoryName) {
		this.compCategoryName = compCategoryName;
	}
	public String getCompCategoryId() {
		return compCategoryId;
	}
	public void setCompCategoryId(String compCategoryId) {
		this.compCategoryId = compCategoryId;
	}





}
