/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.request;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractNamableCreateRequestJsonDto extends AbstractAuditedRequestJsonDto {

	private String code;
	private String name;
}
