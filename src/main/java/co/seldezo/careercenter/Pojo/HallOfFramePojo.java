/*
 * Bundles a feedback entry as five Strings: a header, a description, the author's first name, an
 * email id and an ImgUrl value, each with plain accessors. Nothing is checked or derived, and each
 * getter returns null until its setter has run.
 */
package co.seldezo.careercenter.Pojo;

public class HallOfFramePojo {
	private String FeedbackHeader;
	private String FeedbackDesc;
	private String FirstName;
	private String EmailId;
	private String ImgUrl;

	public String getFeedbackDesc() {
		return FeedbackDesc;
	}

	public void setFeedbackDesc(String feedbackDesc) {
		FeedbackDesc = feedbackDesc;
	}

	public String getFeedbackHeader() {
		return FeedbackHeader;
	}

	public void setFeedbackHeader(String feedbackHeader) {
		FeedbackHeader = feedbackHeader;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getEmailId() {
		return EmailId;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

}
