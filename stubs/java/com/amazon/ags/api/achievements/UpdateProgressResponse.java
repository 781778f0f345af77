// Stand-in for Amazon GameCircle's UpdateProgressResponse: always a success.
package com.amazon.ags.api.achievements;

public class UpdateProgressResponse {
	public boolean isError() { return false; }
}
