/*
 * Holds one row of the company search results as plain strings. Each field is written through its
 * setter and read back through its getter, with nothing checked, trimmed or converted on the way.
 */
package co.seldezo.careercenter.Pojo;

/**
 * One company of the company search results.
 */
public class CompanySearchPojo {

	/**
	 * Every field starts as null, so a getter called before its setter returns null. The date
	 * stays a String and is never parsed, so any ordering or formatting of it is left to the
	 * reader.
	 */
	private String companyId, name, contactPerson, emailId, mobile, city, categoryName, date;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
