/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Core {

	public static <T> Set<T> getSet(Collection<T> collection) {
		return new LinkedHashSet<>(collection);
	}

	private Core() {}
}
