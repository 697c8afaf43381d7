// Stand-in backend for the kiosk app (not the vendor's server): one HTTPS port = express + parse-server (/parse)
// + LiveQuery (wss://<host>/) + the face and device routes of vendor.js.
const fs = require('fs');
const path = require('path');
const https = require('https');
const { execFileSync } = require('child_process');
const express = require('express');

process.env.PARSE_SERVER_LOGS_FOLDER = 'null'; // no ./logs folder: the console output goes to server.log (start.sh)
const { ParseServer } = require('parse-server');
const vendorRoutes = require('./vendor');

const PORT = Number(process.env.PORT || 443);
const TLS_DIR = process.env.TLS_DIR || path.join(__dirname, 'tls');
const HOSTS = ['apips.vendor.example', 'tface.vendor.example', 'apiext.vendor.example', 'kiosk-api.example'];
const cert = path.join(TLS_DIR, 'server.crt');
const key = path.join(TLS_DIR, 'server.key');

if (!fs.existsSync(cert) || !fs.existsSync(key)) {
  fs.mkdirSync(TLS_DIR, { recursive: true });
  const san = HOSTS.map(h => `DNS:${h}`).concat('DNS:localhost', 'IP:127.0.0.1').join(',');
  execFileSync('openssl', ['req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-days', '3650', '-subj', `/CN=${HOSTS[0]}`,
    '-addext', `subjectAltName=${san}`, '-keyout', key, '-out', cert], { stdio: 'ignore' });
}

async function main() {
  const options = {
    databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5432/parse',
    appId: 'YOUR_PARSE_APPLICATION_ID',
    javascriptKey: 'YOUR_PARSE_JAVASCRIPT_KEY',
    masterKey: process.env.MASTER_KEY || 'test-master-key',
    masterKeyIps: ['127.0.0.1', '::1'],
    serverURL: `https://${HOSTS[0]}/parse`,
    cloud: path.join(__dirname, 'cloud/main.js'),
    auth: { sia: { module: path.join(__dirname, 'auth/sia.js') } },
    liveQuery: { classNames: ['LoginToken', 'Device'] },
    // Runs after body parsing and `_method` override, before the routers: the app sends `"_method":""`
    // on creates, which parse-server would otherwise store as a field -> 105 "Invalid field name: _method."
    requestContextMiddleware: (req, res, next) => {
      if (req.body && req.body._method === '') delete req.body._method;
      next();
    },
  };
  const parse = new ParseServer(options);
  await parse.start();

  const app = express();
  app.use('/parse', parse.app);
  app.use(express.json({ limit: '25mb' }), vendorRoutes);

  const server = https.createServer({ key: fs.readFileSync(key), cert: fs.readFileSync(cert) }, app);
  await new Promise(resolve => server.listen(PORT, '127.0.0.1', resolve));
  // LiveQuery on the same HTTPS server; any upgrade path (incl. '/') is accepted.
  // No keyPairs => connect is accepted whatever applicationId/javascriptKey the client sends.
  await ParseServer.createLiveQueryServer(server, {}, options);
  console.log(`listening on https://127.0.0.1:${PORT} (${HOSTS.join(', ')})`);
}

main().catch(e => { console.error(e); process.exit(1); });
