/*
 * Holds one candidate's record as plain fields that are read and written through getters and
 * setters, with no validation or logic between them. Every field is a String except the int
 * candidate id, so nothing is parsed or checked on the way in.
 */
package co.seldezo.careercenter.Pojo;

/**
 * <h>CandidatePojo</h>
 * <p/>
 * This class is a Pojo that holds information of candidates
 */
public class CandidatePojo {

	/**
	 * Defaults to 0 until setCandidateId is called, while the String fields stay null until they
	 * are set.
	 */
	private int CandidateId;

	private String FirstName;

	private String LastName;

	private String EmailId;


	private String MobileNo;

	private String Gender;

	private String City;

	private String Area;
	private String State;
	/**
	 * Kept as a raw String, so no date format is parsed or enforced here.
	 */
	private String date;
	private String cc_name;
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getState() {
		return State;
	}

	/**
	 * Assigns the field directly; the parameter name differs only in case, so no this qualifier is
	 * needed.
	 */
	public void setState(String state) {
		State = state;
	}
	public int getCandidateId() {
		return CandidateId;
	}

	public void setCandidateId(int candidateId) {
		CandidateId = candidateId;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String FirstName) {
		this.FirstName = FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String LastName) {
		this.LastName = LastName;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String EmailId) {
		this.EmailId = EmailId;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String MobileNo) {
		this.MobileNo = MobileNo;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String Gender) {
		this.Gender = Gender;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String Area) {
		this.Area = Area;
	}
	public String getCc_name() {
		return cc_name;
	}

	public void setCc_name(String cc_name) {
		this.cc_name = cc_name;
	}

}
