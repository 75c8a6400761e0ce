#!/usr/bin/env python3
# Stand-in for the laser harp box: answers the protocol of CommandFactory on a pseudo-terminal linked
# as the first free /dev/ttyUSB<n> (or --link), keeping in memory what is written.
import argparse, base64, os, signal, tty

p = argparse.ArgumentParser()
p.add_argument('--version', default='01.05.05')
p.add_argument('--bootloader', action='store_true')
p.add_argument('--link')
a = p.parse_args()
link = a.link or next('/dev/ttyUSB%d' % n for n in range(99) if not os.path.lexists('/dev/ttyUSB%d' % n))
mem = {}  # G, P, L -> data written
count = 0  # firmware packets since the last E or B

def run(code, data):
	global count
	if code == 'C':
		return 'BL Laser Harp Box boot loader ' + a.version if a.bootloader else a.version + ' Laser Harp Box (c) Lumen Works'
	if code == 'B':
		count = 0
		return ''
	if a.bootloader and code == 'F':
		base64.b64decode(data, validate=True)
		count += 1
		return ''
	if a.bootloader and code == 'E':
		n, count = count, 0
		return str(n)
	if not a.bootloader and code in ('WG', 'WP', 'WL'):
		mem[code[1]] = data
		return ''
	if not a.bootloader and code in ('RG', 'RP', 'RL'):
		return mem[code[1]]
	raise ValueError(code)

def answer(line):
	try:
		code, _, data = line.decode('ascii').strip('\r').partition(' ')
		r = run(code, data)
		return 'OK ' + r if r else 'OK'
	except (KeyError, ValueError):
		return 'ER'

master, slave = os.openpty()
tty.setraw(slave)  # the slave stays open, so the master never sees EIO
os.symlink(os.ttyname(slave), link)
signal.signal(signal.SIGTERM, lambda *_: exit(0))
print(link, flush=True)
buf = b''
try:
	while True:
		buf += os.read(master, 4096)
		while b'\n' in buf:
			line, buf = buf.split(b'\n', 1)
			os.write(master, (answer(line) + '\n').encode())
except KeyboardInterrupt:
	pass
finally:
	os.remove(link)
