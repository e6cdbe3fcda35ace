/*
 * Holds four independent Strings (period ids, period name, copy type and subscriptionFor), each
 * set and read separately with no link or check between them.
 */
package co.seldezo.careercenter.Pojo;

/**
 * <h>PaperPeriodPojo</h> The Pojo class that holds the data of papertype period and copytype
 */
public class PaperPeriodPojo {
	/**
	 * All four are declared together and start null; periodIds is one String, so any list it holds
	 * keeps the caller's text form.
	 */
	private  String periodIds,periodName,copyType,subscriptionFor;

	public String getPeriodIds() {
		return periodIds;
	}
	public void setPeriodIds(String periodIds) {
		this.periodIds = periodIds;
	}
	public String getPeriodName() {
		return periodName;
	}
	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}
	public String getCopyType() {
		return copyType;
	}
	public void setCopyType(String copyType) {
		this.copyType = copyType;
	}
	public String getSubscriptionFor() {
		return subscriptionFor;
	}
	public void setSubscriptionFor(String subscriptionFor) {
		this.subscriptionFor = subscriptionFor;
	}
	
}
