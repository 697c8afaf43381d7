// Stand-in Cloud Code for the kiosk app's test server (not the vendor's).
/* global Parse */
// Function `config`: {organization: Pointer<Organization>, code: [String]}
//   -> [{code, number?, boolean?, string?, array?, type?}] read from class AppConfig (same fields plus an optional
//   organization pointer); an organization's own row wins over a global row (no organization) with the same code.
const FIELDS = ['number', 'boolean', 'string', 'array', 'type'];

Parse.Cloud.define('config', async req => {
  const codes = [].concat(req.params.code || []);
  const org = req.params.organization; // a Pointer param arrives decoded as a Parse.Object
  const orgId = org && (org.id || org.objectId);
  const q = new Parse.Query('AppConfig');
  if (codes.length) q.containedIn('code', codes);
  const rows = await q.limit(1000).find({ useMasterKey: true });
  const byCode = new Map();
  for (const r of rows) {
    const rowOrg = r.get('organization');
    if (rowOrg && rowOrg.id !== orgId) continue;
    if (!rowOrg && byCode.has(r.get('code'))) continue;
    const item = { code: r.get('code') };
    for (const f of FIELDS) if (r.get(f) !== undefined && r.get(f) !== null) item[f] = r.get(f);
    byCode.set(item.code, item);
  }
  return [...byCode.values()];
});
