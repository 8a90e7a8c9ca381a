/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.response;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class IdentifiableResponseDto {

	private String identifier;
}
