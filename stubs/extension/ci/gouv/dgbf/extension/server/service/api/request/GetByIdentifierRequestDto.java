/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.request;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetByIdentifierRequestDto extends ByIdentifierRequestDto {

	private ProjectionDto projection;
}
