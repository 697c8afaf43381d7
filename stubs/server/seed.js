// Stand-in seed for the kiosk app's test server: fills a fresh database through the REST API with the master key
// (accepted only from 127.0.0.1/::1) and writes the created ids to seed.env.
const fs = require('fs');
const path = require('path');
const https = require('https');
const crypto = require('crypto');

const HOST = 'apips.vendor.example';
const PORT = Number(process.env.PORT || 443);
const MASTER_KEY = process.env.MASTER_KEY || 'test-master-key';
const CA = fs.readFileSync(path.join(__dirname, 'tls/server.crt'));
const KIOSK_EMAIL = 'kiosk@kiosk.test'; // the app takes e-mails whose top-level domain has 2 to 4 letters
const DEVICE_ID = 'robolectric-kiosk';

function req(method, urlPath, body) {
  const data = body === undefined ? undefined : JSON.stringify(body);
  return new Promise((resolve, reject) => {
    const r = https.request({
      host: '127.0.0.1', port: PORT, servername: HOST, ca: CA, method, path: `/parse${urlPath}`,
      headers: { Host: HOST, 'X-Parse-Application-Id': 'YOUR_PARSE_APPLICATION_ID', 'X-Parse-Master-Key': MASTER_KEY,
        'Content-Type': 'application/json', ...(data ? { 'Content-Length': Buffer.byteLength(data) } : {}) },
    }, res => {
      let text = '';
      res.on('data', c => { text += c; });
      res.on('end', () => (res.statusCode < 400 ? resolve(JSON.parse(text))
        : reject(new Error(`${method} ${urlPath} -> ${res.statusCode} ${text}`))));
    });
    r.on('error', reject);
    r.end(data);
  });
}

const ptr = (className, objectId) => ({ __type: 'Pointer', className, objectId });
const create = async (className, fields) =>
  (await req('POST', className === '_User' ? '/users' : `/classes/${className}`, fields)).objectId;
const auth = { requiresAuthentication: true };
const clp = ops => Object.fromEntries(['get', 'find', 'count', 'create', 'update', 'delete', 'addField']
  .map(op => [op, ops.includes(op) ? auth : {}]).concat([['protectedFields', { '*': [] }]]));
const schema = (className, fields, ops) => req('POST', `/schemas/${className}`, { className, fields,
  classLevelPermissions: clp(ops) });
const fieldsOf = (type, names) => Object.fromEntries(names.map(n => [n, { type }]));

// Firebase sign-in stand-in contract: uid = first 28 hex characters of SHA-256(e-mail trimmed, lower-cased).
const siaUid = email => crypto.createHash('sha256').update(email.trim().toLowerCase()).digest('hex').slice(0, 28);

async function main() {
  const read = ['get', 'find', 'count'];
  // Classes the app writes first (clients may not create classes) and the fields its session tokens write.
  await schema('LoginToken', { ...fieldsOf('String', ['apiLevel', 'code', 'deviceId', 'name']),
    enabledToDoLogout: { type: 'Boolean' } }, [...read, 'create', 'update']);
  await schema('Device', { ...fieldsOf('String', ['deviceId', 'name', 'appVersion', 'description', 'appPinStr']),
    heartBeatAt: { type: 'Date' }, batteryLevel: { type: 'Number' }, available: { type: 'Boolean' },
    user: { type: 'Pointer', targetClass: '_User' } }, [...read, 'update']);
  for (const c of ['Organization', 'Place', 'OrganizationalUnit', 'Type']) await schema(c, {}, read);
  for (const c of ['AppConfig', 'Person', 'FaceImage', 'FaceCheck']) await schema(c, {}, []); // master key only
  await req('POST', '/schemas/_Session', { className: '_Session', fields: {
    device: { type: 'Pointer', targetClass: 'Device' }, loginToken: { type: 'Pointer', targetClass: 'LoginToken' },
    label: { type: 'String' }, appMode: { type: 'Pointer', targetClass: 'Type' },
    place: { type: 'Pointer', targetClass: 'Place' } } });

  await req('PUT', '/config', { params: { APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS: 35, APP_LOCAL_CHECK_MAX_QUANTITY: 7000 } });

  const org = await create('Organization', { name: 'Organización de prueba' });
  const ou = await create('OrganizationalUnit', { name: 'Unidad de prueba', organization: ptr('Organization', org) });
  // Its REST form plus className "Type" is the appMode of a LoginToken's loginTokenObj (the app's AppMode).
  const appMode = await create('Type', { type: 'appMode', name: 'Kiosco', code: 'kiosk', description: 'Modo kiosco',
    level: 1, deleted: false, ACL: { '*': { read: true }, 'role:members': { read: true } } });
  // the generic account with the credentials the app's LoginActivity sends for its pairing-code login
  const generic = await create('_User', { username: 'autologin', password: '<REMOTE_LOGIN_SECRET>',
    email: 'autologin@kiosk.example' });
  const uid = siaUid(KIOSK_EMAIL);
  const kiosk = await create('_User', { username: 'kiosk', email: KIOSK_EMAIL, organization: ptr('Organization', org),
    authData: { sia: { id: uid, access_token: 'seed', device_id: 'mobile:seed',
      login_date: { __type: 'Date', iso: new Date().toISOString() } } } });
  const own = { [kiosk]: { read: true, write: true } };
  const place = await create('Place', { name: 'Sede de prueba', organization: ptr('Organization', org),
    ACL: { [kiosk]: { read: true } } });
  const device = await create('Device', { deviceId: DEVICE_ID, name: 'Kiosco de prueba', user: ptr('_User', kiosk),
    ACL: own });
  await req('PUT', `/users/${kiosk}`, { place: ptr('Place', place),
    devices: { __op: 'AddRelation', objects: [ptr('Device', device)] },
    organizationalUnits: { __op: 'AddRelation', objects: [ptr('OrganizationalUnit', ou)] } });

  const urls = {
    appTimeCheckURL: 'https://tface.vendor.example/face-check',
    appTimeCheckFaceRegistrationURL: 'https://tface.vendor.example/face-registration',
    appTimeCheckPersonsRegisteredURL: 'https://tface.vendor.example/persons-registered',
    appTimeCheckFileHashValidationURL: 'https://apiext.vendor.example/assignmentCheck/fileHash/validation3',
  };
  for (const [code, string] of Object.entries(urls)) await create('AppConfig', { code, string });
  await create('AppConfig', { code: 'appCheckCameraSelection', string: 'front' });
  await create('AppConfig', { code: 'appCheckCameraSelectionButtonEnabled', boolean: true });

  const people = [];
  for (const [firstName, lastName] of [['Ana', 'Torres'], ['Luis', 'Ramírez'], ['Marta', 'Quispe']]) {
    people.push(await create('Person', { firstName, lastName, organization: ptr('Organization', org) }));
  }

  const env = { ORG: org, PLACE: place, OU: ou, APPMODE: appMode, DEVICE: device, DEVICE_ID, GENERIC: generic,
    KIOSK: kiosk, KIOSK_EMAIL, KIOSK_UID: uid, PERSON1: people[0], PERSON2: people[1], PERSON3: people[2],
    MASTER_KEY };
  const text = Object.entries(env).map(([k, v]) => `${k}=${v}`).join('\n') + '\n';
  fs.writeFileSync(path.join(__dirname, 'seed.env'), text);
  process.stdout.write(text);
}

main().catch(e => { console.error(e.message); process.exit(1); });
