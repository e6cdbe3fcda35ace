package co.seldezo.careercenter.Pojo;

/**
 * A candidate category (id and name); the category spinner shows it by its name.
 */
public class CategoryAll {

	private String categoryId, categoryName;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Override
	public String toString() {
		return categoryName;
	}
}
