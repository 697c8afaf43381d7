// Stand-in for the vendor's face service (tface) and device service (apiext), written from the app's callers:
// express routes that keep their data in Parse classes (master key): FaceImage, FaceCheck, Device, Person.
const crypto = require('crypto');
const express = require('express');
const jpeg = require('jpeg-js');
const Parse = require('parse/node');

const GRID = 16; // signature = GRID x GRID grayscale means
const MATCH_THRESHOLD = 12; // mean absolute difference (0..255) under which two signatures are the same face
const MASTER = { useMasterKey: true };

const REFUSALS = {
  NO_REGISTERED: [10000, 'No hay personas con foto registrada', 'No person has a registered photo'],
  NO_FACE: [10001, 'No se detectó un rostro en la foto', 'No face detected in the photo'],
  NO_MATCH: [10002, 'Rostro no reconocido', 'Face not recognised'],
  INVALID_TOKEN: [10015, 'Token de persona no válido', 'Invalid person token'],
};

function decodeBase64Jpeg(text) {
  if (typeof text !== 'string' || !text.trim()) return null;
  const buf = Buffer.from(text.replace(/^data:[^,]*,/, ''), 'base64');
  try {
    return jpeg.decode(buf, { useTArray: true, formatAsRGBA: true, maxMemoryUsageInMB: 512 });
  } catch (e) {
    return null;
  }
}

// GRID x GRID area means of the luma, row by row.
function signature({ width, height, data }) {
  const sums = new Float64Array(GRID * GRID);
  const counts = new Uint32Array(GRID * GRID);
  for (let y = 0; y < height; y++) {
    const row = Math.floor(y * GRID / height) * GRID;
    for (let x = 0; x < width; x++) {
      const i = (y * width + x) * 4;
      const cell = row + Math.floor(x * GRID / width);
      sums[cell] += 0.299 * data[i] + 0.587 * data[i + 1] + 0.114 * data[i + 2];
      counts[cell]++;
    }
  }
  return Array.from(sums, (s, i) => Math.round(s / Math.max(counts[i], 1) * 100) / 100);
}

// The 8 rotations/mirrorings of a signature grid.
function variants(sig) {
  const rot = g => g.map((_, i) => g[(GRID - 1 - (i % GRID)) * GRID + Math.floor(i / GRID)]);
  const mirror = g => g.map((_, i) => g[Math.floor(i / GRID) * GRID + GRID - 1 - (i % GRID)]);
  const out = [];
  let g = sig;
  for (let k = 0; k < 4; k++) {
    out.push(g, mirror(g));
    g = rot(g);
  }
  return out;
}

const defined = o => Object.fromEntries(Object.entries(o).filter(([, v]) => v !== undefined && v !== null));

const meanAbsDiff = (a, b) => a.reduce((s, v, i) => s + Math.abs(v - b[i]), 0) / a.length;

const fileHashOf = text => crypto.createHash('sha256').update(text, 'utf8').digest('hex').toUpperCase();

function pointer(value, className) {
  if (!value || typeof value.objectId !== 'string' || !value.objectId) return undefined;
  const o = new Parse.Object(className);
  o.id = value.objectId;
  return o;
}

const findPerson = id => (typeof id === 'string' && id
  ? new Parse.Query('Person').equalTo('objectId', id).first(MASTER) : Promise.resolve(undefined));

const personJson = p => ({ firstName: p.get('firstName'), lastName: p.get('lastName'), objectId: p.id });

function refusal([code, es, en]) {
  return { code, message: es, title: 'Marcación rechazada', description: es,
    translation: { es: { description: es }, en: { description: en } } };
}

// A request that carries a session token (header or _SessionToken) must carry a valid one.
async function hasInvalidSession(req) {
  const header = req.get('x-parse-session-token');
  const token = header !== undefined ? header.split(',')[0].trim() : req.body && req.body._SessionToken;
  if (token === undefined) return false;
  if (!token) return true;
  const session = await new Parse.Query('_Session').equalTo('sessionToken', token).first(MASTER);
  return !session || (session.get('expiresAt') && session.get('expiresAt') < new Date());
}

const router = express.Router();

router.post('/face-registration', async (req, res) => {
  const body = req.body || {};
  const personId = body.person && body.person.className === 'Person' ? body.person.objectId : undefined;
  const person = await findPerson(personId);
  const image = person && decodeBase64Jpeg(body.base64);
  const fail = (status, code, description) => res.status(status).json({
    title: 'Registro fallido', body: description, action: 'face-registration',
    data: { status: 'error', code, description, personId: personId || '', personImageId: '' },
  });
  if (!person) return fail(404, 'PERSON_NOT_FOUND', 'Persona no encontrada');
  if (!image) return fail(400, 'INVALID_IMAGE', 'La imagen no es un JPEG válido');
  const face = (await new Parse.Query('FaceImage').equalTo('person', person).first(MASTER)) || new Parse.Object('FaceImage');
  await face.save({ person, signature: signature(image), width: image.width, height: image.height,
    fileHash: fileHashOf(body.base64) }, MASTER);
  const name = `${person.get('firstName')} ${person.get('lastName')}`;
  res.json({
    title: 'Registro exitoso', body: `Foto registrada para ${name}`, action: 'face-registration',
    data: { status: 'success', code: 'PHOTO_REGISTERED', description: 'Foto registrada', personId: person.id,
      personImageId: face.id },
  });
});

router.post('/face-check', async (req, res) => {
  if (await hasInvalidSession(req)) return res.status(209).json({ code: 209, error: 'Invalid session token' });
  const body = req.body || {};
  const check = new Parse.Object('FaceCheck');
  let person;
  let refused;
  if (typeof body.base64 === 'string' && body.base64) {
    check.set('fileHash', fileHashOf(body.base64));
    const image = decodeBase64Jpeg(body.base64);
    const faces = image ? await new Parse.Query('FaceImage').include('person').limit(10000).find(MASTER) : [];
    if (!image) refused = REFUSALS.NO_FACE;
    else if (!faces.length) refused = REFUSALS.NO_REGISTERED;
    else {
      const candidates = variants(signature(image));
      let best = { diff: Infinity };
      for (const face of faces) {
        for (const v of candidates) {
          const diff = meanAbsDiff(v, face.get('signature'));
          if (diff < best.diff) best = { diff, face };
        }
      }
      check.set('difference', best.diff);
      if (best.diff < MATCH_THRESHOLD) person = best.face.get('person');
      else refused = REFUSALS.NO_MATCH;
    }
  } else if (typeof body.token === 'string' && body.token) {
    person = await findPerson(body.token);
    if (!person) refused = REFUSALS.INVALID_TOKEN;
  } else {
    refused = REFUSALS.NO_FACE;
  }
  const checkAt = new Date(body.checkAt);
  await check.save(defined({
    person, checkAt: isNaN(checkAt) ? new Date() : checkAt,
    place: pointer(body.place, 'Place'), sessionPlace: pointer(body.sessionPlace, 'Place'),
    user: pointer(body.user, '_User'), device: pointer(body.device, 'Device'),
    organizationId: body.organizationId, location: body.location, token: body.token || undefined,
    offlineCheck: body.offlineCheck, statusStr: body.statusStr,
    status: refused ? 'refused' : 'success', code: refused ? refused[0] : undefined,
  }), MASTER);
  if (refused) return res.json(refusal(refused));
  res.json({
    title: 'Marcación exitosa', body: `${person.get('firstName')} ${person.get('lastName')}`, action: 'face-check',
    data: { status: 'success', code: 'CHECK_SAVED', description: 'Rostro reconocido', person: personJson(person),
      checkId: check.id },
  });
});

router.post('/persons-registered', async (req, res) => {
  const people = await new Parse.Query('Person').ascending('lastName').limit(10000).find(MASTER);
  const faces = await new Parse.Query('FaceImage').limit(10000).find(MASTER);
  const withPhoto = new Set(faces.map(f => f.get('person').id));
  res.json(people.map(p => ({ ...personJson(p), registered: withPhoto.has(p.id) })));
});

router.post('/device/heartBeat', async (req, res) => {
  const body = req.body || {};
  let device;
  if (body.device && body.device.objectId) {
    device = await new Parse.Query('Device').equalTo('objectId', body.device.objectId).first(MASTER);
  }
  if (!device && body.deviceId) device = await new Parse.Query('Device').equalTo('deviceId', body.deviceId).first(MASTER);
  device = device || new Parse.Object('Device', body.deviceId ? { deviceId: body.deviceId } : {});
  for (const k of ['name', 'appVersion', 'description', 'batteryLevel', 'available', 'pendingCheckToSync', 'memory',
    'diskSpace', 'version', 'os']) {
    if (body[k] !== undefined && body[k] !== null) device.set(k, body[k]);
  }
  const at = new Date(body.heartBeatAt && body.heartBeatAt.iso);
  device.set('heartBeatAt', isNaN(at) ? new Date() : at);
  await device.save(null, MASTER);
  res.json({ status: 'success', data: { device: device.toJSON() } });
});

router.post('/assignmentCheck/fileHash/validation3', async (req, res) => {
  const hashes = [].concat((req.body && req.body.fileHash) || []).filter(h => typeof h === 'string');
  const checks = hashes.length
    ? await new Parse.Query('FaceCheck').containedIn('fileHash', hashes).descending('createdAt').limit(10000).find(MASTER)
    : [];
  const latest = new Map();
  for (const c of checks) if (!latest.has(c.get('fileHash'))) latest.set(c.get('fileHash'), c);
  res.json({
    status: 'success',
    data: hashes.map(fileHash => {
      const c = latest.get(fileHash);
      if (c) return { objectId: c.id, statusStr: c.get('status'), fileHash, success: true };
      const description = 'No se recibió ninguna marcación con esta foto';
      return { objectId: '', statusStr: 'notFound', fileHash, success: false, errorCode: 404,
        error: { code: 404, name: 'FILE_HASH_NOT_FOUND', description,
          translation: { es: { description }, en: { description: 'No check was received with this photo' } } } };
    }),
  });
});

router.use((err, req, res, next) => {
  console.error(err);
  res.status(err.status || 500).json({ code: err.status || 500, error: err.message });
});

module.exports = router;
