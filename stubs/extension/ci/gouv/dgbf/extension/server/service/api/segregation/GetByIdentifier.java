/* Stand-in for the maker's ci.gouv.dgbf.extension library, which cannot be had here. */
package ci.gouv.dgbf.extension.server.service.api.segregation;

import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;

public interface GetByIdentifier<T> {

	T getByIdentifier(String identifier, ProjectionDto projection, String auditWho, String auditSession);
}
