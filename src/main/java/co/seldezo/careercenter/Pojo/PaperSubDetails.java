/*
 * Holds one paper subscription row: what was subscribed, its copy type, period, rate, status and
 * start and end dates. Each field is a String that its setter stores and its getter returns
 * unchanged.
 */
package co.seldezo.careercenter.Pojo;

/**
 * One paper subscription: subscription, copy type, period, rate, status and dates.
 */
public class PaperSubDetails {

	/**
	 * Rate and dates are text, not numbers or dates, so sums or comparisons need parsing first. An
	 * unset field reads as null.
	 */
	private String subscription, copyType, period, rate, status, startdate, endDate;

	public String getSubscription() {
		return subscription;
	}

	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}

	public String getCopyType() {
		return copyType;
	}

	public void setCopyType(String copyType) {
		this.copyType = copyType;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
