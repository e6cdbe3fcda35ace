/*
 * Holds one candidate from the candidate search results as plain strings. The values go in through
 * the setters and come back through the getters, with no checks or conversions.
 */
package co.seldezo.careercenter.Pojo;

/**
 * One candidate of the candidate search results.
 */
public class SearchPojo {

	/**
	 * An unset field reads as null. The candidate id is a String here, so a screen that needs it
	 * as an int has to parse it.
	 */
	private String candidateId, name, emailId, mobileNo, gender, city, area;

	public String getCandidateId() {
		return candidateId;
	}

	public void setCandidateId(String candidateId) {
		this.candidateId = candidateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
