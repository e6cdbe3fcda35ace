/*
 * Carries one employer row for the employer lists as plain strings. The setters store values
 * unchanged, and the getters hand them back for display or for picking the company by its id.
 */
package co.seldezo.careercenter.Pojo;

/**
 * One employer (company) of the employer lists.
 */
public class EmployerListDataModel {

	/**
	 * Every field starts as null until it is set. The company id is a String here, so code that
	 * needs a number must parse it itself. The phone number and the date are likewise kept as
	 * text, not validated or parsed.
	 */
	private String companyId, companyName, emailId, phoneNo, stateName, cityName, areaName, date;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
